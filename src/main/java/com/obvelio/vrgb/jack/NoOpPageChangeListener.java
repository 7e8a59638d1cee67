/*
 * Empty ViewPager page-change listener: each of its three callbacks ignores its arguments and does
 * nothing, so attaching it leaves pager behaviour unchanged.
 */
package com.obvelio.vrgb.jack;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
  @Override
  public final void onPageSelected(int i)
  {
  }

  @Override
  public final void onPageScrolled(int p, float v, int i1)
  {
  }

  @Override
  public final void onPageScrollStateChanged(int i)
  {
  }
}
