package dashboard;

import android.view.View;

/**
 * Touches views, so it must run on the main thread.
 */
public class ScrollToTopRunnable implements Runnable {

    public final DashboardHomeFragment fragment;

    public ScrollToTopRunnable(DashboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Mostra o slider e esconde o shimmer (efeito de carregando)
        this.fragment.sliderLayout.setVisibility(View.VISIBLE);
        this.fragment.sliderShimmer.setVisibility(View.GONE);
        // Stops the shimmer as well as hiding it, then returns the data layout to its top.
        this.fragment.sliderShimmer.stopShimmer();
        // Faz a rolagem até o topo do layout de dados
        this.fragment.dataLayout.smoothScrollTo(0, 0);
    }
}
