/*
 * Reports changes to the stored last words; its codes sit at the int minimum, apart from the what
 * values 1 and 4.
 */
package com.evrivik.module_word.testdetail.events;

import com.evrivik.lib_common_base.event.BaseEvent;

public class TestStatusEvent extends BaseEvent<Integer, String> {
  public static final int CODE_SAVE = Integer.MIN_VALUE;
  public static final int CODE_REMOVE = Integer.MIN_VALUE + 1;
  public static final int CODE_CLEAR = Integer.MIN_VALUE + 2;
  // data - mode
}
