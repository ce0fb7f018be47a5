/*
 * Relays each page selection from the attached ViewPager to a Behavior callback, passing the pager
 * itself rather than the selected index.
 */
package com.vk.core.ui.bottomsheet.internal;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class BottomSheetViewPagerSwitchListener extends ViewPager.SimpleOnPageChangeListener {

    @NonNull
    private final Behavior behavior;

    private ViewPager viewPager;

    public BottomSheetViewPagerSwitchListener(@NonNull BottomSheetViewPagerSwitchListener.Behavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Detaching first keeps this listener on at most one pager, so re-attaching never registers it
     * twice.
     */
    public void attach(ViewPager vp) {
        this.detach();
        this.viewPager = vp;
        this.viewPager.addOnPageChangeListener(this);
    }

    public void detach() {
        if(this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }

        this.viewPager = null;
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);

        // Only the stored pager is passed on; the selected index i is not.
        behavior.onPageSwitched(viewPager);
    }

    public interface Behavior {

        void onPageSwitched(@NonNull ViewPager viewPager);

    }
}
