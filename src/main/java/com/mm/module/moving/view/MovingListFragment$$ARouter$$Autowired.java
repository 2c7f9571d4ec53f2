/*
 * Copies the routed arguments into a MovingListFragment's fields when the router injects it.
 */
package com.mm.module.moving.view;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class MovingListFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    MovingListFragment substitute = (MovingListFragment)target;
    // userId keeps its default ("") when the fragment has no arguments or no "userId".
    if (substitute.getArguments() != null) {
      substitute.userId = substitute.getArguments().getString("userId", substitute.userId);
    }
  }
}
