package com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title: told when it is selected, and how far the pager has moved toward (enter) or away
 * from (leave) its page, as a fraction from 0 to 1.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
