package dream.style.miaoy.util.view.cardstack;

import java.util.List;

/**
 * 展开动画：被点的卡片移到顶部，其余卡片全部移到底部，按原顺序叠放、各露出一截
 */
public class AllMoveDownAnimatorAdapter extends CardStackView.AnimatorAdapter {

    public AllMoveDownAnimatorAdapter(CardStackView cardStackView) {
        super(cardStackView);
    }

    @Override
    protected void itemExpandAnimatorSet(CardStackView.ViewHolder viewHolder, int position) {
        List<CardStackView.ViewHolder> holders = mCardStackView.getViewHolders();
        int top = mCardStackView.getScrollY() + mCardStackView.getPaddingTop();
        moveTo(viewHolder, top);
        int others = holders.size() - 1;
        int gap = mCardStackView.getOverlapGapsCollapse();
        // The others line up from the bottom of the visible area upwards, but never over the open
        // card.
        int othersTop = Math.max(top + viewHolder.itemView.getHeight(),
                mCardStackView.getShowBottom() - others * gap);
        int k = 0;
        for (CardStackView.ViewHolder holder : holders) {
            if (holder == viewHolder) {
                continue;
            }
            moveTo(holder, othersTop + k * gap);
            k++;
        }
    }
}
