/*
 * Public integer arrays of attribute resource ids: two groups of eight and one single-element
 * array. RoundRectLayout passes the single-element array to obtainStyledAttributes and reads its
 * index 0 as the corner radius.
 */
package com.weltetia.global.bundles.personal;

public final class PersonalIconIds {

  // Attribute resource ids
  public static final int[] primaryIconIds = new int[]{
      1275133952,
      1275133953,
      1275133954,
      1275133955,
      1275133956,
      1275133966,
      1275133967,
      1275133968,
  };

  public static final int[] secondaryIconIds = new int[]{
      1275133957,
      1275133958,
      1275133959,
      1275133960,
      1275133961,
      1275133962,
      1275133963,
      1275133964
  };

  public static final int[] singleIconId = new int[]{
      1275133965
  };
}
