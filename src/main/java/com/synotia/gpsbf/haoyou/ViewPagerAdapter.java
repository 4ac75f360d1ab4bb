/*
 * Pager adapter over a fixed list of prebuilt views. Each page is the view itself: it is added to
 * the pager when created and removed when destroyed. Page state is neither saved nor restored.
 */
package com.synotia.gpsbf.haoyou;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{       

  final HaoyouActivity activity;

  //界面列表       
  public List<View> views;        

  public ViewPagerAdapter (HaoyouActivity activity, List<View> views){           
      this.activity = activity;
      this.views = views;       
  }        

  /**
   * Removes the view at that position in views, so the list must keep its order while pages are
   * shown.
   */
  @Override       
  public void destroyItem(View arg0, int arg1, Object arg2) {           
      ((ViewPager) arg0).removeView(views.get(arg1));  
  }   

  @Override       
  public void finishUpdate(View arg0) { }        

  @Override       
  public int getCount() {           
      // One page per prebuilt view.
      return views.size();       
  }        

  /**
   * Adds the view at child index 0 and returns the view itself as the page key, which
   * isViewFromObject compares by identity.
   */
  @Override       
  public Object instantiateItem(View arg0, int arg1) {           
      ((ViewPager) arg0).addView(views.get(arg1), 0);            
      return views.get(arg1);       
  }        

  @Override       
  public boolean isViewFromObject(View arg0, Object arg1) {           
      // Identity works here because instantiateItem returns the view itself as its key.
      return (arg0 == arg1);       
  }        

  @Override        
  public void restoreState(Parcelable arg0, ClassLoader arg1) {        }        

  @Override        
  public Parcelable saveState() {           
      // Returning null saves no state, so restoreState has nothing to apply.
      return null;       
  }        

  @Override        
  public void startUpdate(View arg0) { }   

}
