package dashboard;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final DashboardHomeFragment fragment;

    /**
     * A one-element array, so the cycle count kept in index 0 can be changed in place and seen by
     * anyone holding the same array.
     */
    public final int[] positionMultiplier;

    public final ArrayList modelList;

    public PageChangeListener(DashboardHomeFragment fragment, int[] positionMultiplier, ArrayList modelList) {
        this.fragment = fragment;
        this.positionMultiplier = positionMultiplier;
        this.modelList = modelList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int pixelOffset) {}

    /**
     * Método chamado quando uma página do slider é selecionada.
     * @param position índice absoluto da página
     */
    @Override
    public void onPageSelected(int position) {
        // The cycle count follows the position both ways. For example, with 3 models, position 3
        // gives multiplier 1 and dot index 0, and position 2 multiplier 0 and dot index 2.
        this.positionMultiplier[0] = position / this.modelList.size();

        // Atualiza os dots com base na posição real
        this.fragment.updateDots(position - this.modelList.size() * this.positionMultiplier[0],
                this.modelList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
