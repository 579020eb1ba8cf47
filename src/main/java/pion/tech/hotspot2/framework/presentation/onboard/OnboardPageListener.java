/*
 * Turns ViewPager2 page events on the onboarding screen into analytics events. It shares two
 * fields with OnboardFragment. While initialized is set, the next idle state clears it instead of
 * logging a swipe. selectedPage stops a page from logging its show events again on a repeated
 * callback for the same position. Page positions are mapped to view-type strings through the
 * adapter's viewTypes list.
 */
package pion.tech.hotspot2.framework.presentation.onboard;

import onboard.OnboardAdapter;

import pion.tech.hotspot2.databinding.FragmentOnBoardBinding;

import androidx.viewpager2.widget.ViewPager2;

public final class OnboardPageListener extends ViewPager2.OnPageChangeCallback {
    public final OnboardFragment fragment;
    public final OnboardAdapter pages;

    public OnboardPageListener(OnboardFragment fragment, OnboardAdapter pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public final void onPageScrollStateChanged(int newState) {
        // ViewPager2 reports 0 for SCROLL_STATE_IDLE and 1 for SCROLL_STATE_DRAGGING.
        int idx = newState;
        if (idx == 0) {
            // The first settle after setup is not counted as a user swipe; it only clears the
            // flag.
            if (fragment.initialized) {
                fragment.initialized = false;
            } else {
                fragment.getLogger().logEvent("onboard_swipe");
            }
        }
        if (idx == 1) {
            ((FragmentOnBoardBinding) fragment.getBinding()).vpMain.getCurrentItem();
            int currentItem = ((FragmentOnBoardBinding) fragment.getBinding()).vpMain.getCurrentItem();
            // A position outside the adapter's list gives null instead of throwing.
            String vt = currentItem >= 0 && currentItem < pages.viewTypes.size()
                    ? pages.viewTypes.get(currentItem)
                    : null;
        }
    }

    @Override
    public final void onPageSelected(int selectedPosition) {
        int position = selectedPosition;
        // Positions outside viewTypes, such as those before the adapter has items, produce no
        // events.
        String currentViewType = (position >= 0 && position < pages.viewTypes.size()) ? pages.viewTypes.get(position) : null;
        if (currentViewType == null) return;

        // A callback for the position already recorded logs nothing; moving from page 1 to page 2
        // logs the page-2 events once.
        if (fragment.selectedPage != position) {
            fragment.selectedPage = position;
            // Logger exceptions are swallowed so analytics cannot break paging; selectedPage has
            // already been updated by then.
            try {
                String vt = currentViewType;
                // Dispatches on the view-type string; each case confirms the match with equals,
                // and an unknown type logs nothing.
                switch (vt.hashCode()) {
                    case -2124220665:
                        if (vt.equals("ONBOARD_VIEW_HOLDER_IAP")) {
                            fragment.getLogger().logEvent("onboardiap_show");
                        }
                        break;
                    case 511755456:
                        if (vt.equals("ONBOARD_VIEW_HOLDER_1")) {
                            fragment.getLogger().logEvent("onboard_1st_show");
                            fragment.getLogger().logEvent("onboard_1st_view");
                        }
                        break;
                    case 511755457:
                        if (vt.equals("ONBOARD_VIEW_HOLDER_2")) {
                            fragment.getLogger().logEvent("onboard_2st_show");
                            fragment.getLogger().logEvent("onboard_2st_view");
                        }
                        break;
                    case 511755458:
                        if (vt.equals("ONBOARD_VIEW_HOLDER_3")) {
                            fragment.getLogger().logEvent("onboard_3st_show");
                            fragment.getLogger().logEvent("onboard_3st_view");
                        }
                        break;
                }
            } catch (Throwable t) {
            }
        }
    }
}
