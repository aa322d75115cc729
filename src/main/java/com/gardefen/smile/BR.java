/*
 * Gives each bindable property name a fixed integer id, from 0 for _all up to 17. The mapper's
 * InnerBrLookup turns these same numbers back into names, so the two lists must stay in step.
 */
package com.gardefen.smile;

public class BR {
  public static final int _all = 0;

  public static final int buttonText = 1;

  public static final int identifier = 2;

  public static final int safezone = 3;

  public static final int listener = 4;

  public static final int switchDisabled = 5;

  public static final int title = 6;

  public static final int smile = 7;

  public static final int motionLogItem = 8;

  public static final int onButtonClick = 9;

  public static final int subtitle = 10;

  public static final int viewModel = 11;

  public static final int switchValue = 12;

  public static final int onLayoutClick = 13;

  public static final int sensitivity = 14;

  public static final int time = 15;

  public static final int category = 16;

  public static final int disclosureVisibility = 17;
}
