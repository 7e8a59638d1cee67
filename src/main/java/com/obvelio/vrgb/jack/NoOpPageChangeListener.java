package com.obvelio.vrgb.jack;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener whose callbacks all do nothing; onCreate registers it on the pager.
 */
public final class NoOpPageChangeListener implements ViewPager.i_2 {
  @Override
  public final void b(int i)
  {
  }

  @Override
  public final void d(float v, int i1)
  {
  }

  @Override
  public final void a(int i)
  {
  }
}
