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
        // Converte a posição do pager em índice (MatchListAdapter's page i is item i)
        int idx = position % 100;

        // Verifica se está chegando no último item antes de voltar ao primeiro
        if (idx - this.modelList.size() * this.positionMultiplier[0] == this.modelList.size()) {
            // For example, with 3 models and multiplier 0, position 3 gives idx 3, which equals
            // the size. The multiplier becomes 1 and the dot index becomes 0.
            this.positionMultiplier[0]++;
        }

        // Atualiza os dots com base na posição real
        this.fragment.updateDots(idx - this.modelList.size() * this.positionMultiplier[0],
                this.modelList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
