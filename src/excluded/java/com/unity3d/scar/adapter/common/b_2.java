/*
 * Error with the domain "GMA". The static a builds an AD_NOT_LOADED_ERROR whose message is made
 * from a fixed prefix and the AdMeta primaryId, and whose arguments are primaryId, secondaryId and
 * that message, in that order.
 */
package com.unity3d.scar.adapter.common;

import ad.contracts.AdMeta;

public final class b_2 extends l {

  public static b_2 a(AdMeta adMeta) {
    String s = androidx.browser.trusted.c.b("Cannot show ad that is not loaded for placement ", adMeta.primaryId);
    return new b_2(
        c.AD_NOT_LOADED_ERROR,
        s,
        new Object[] {adMeta.primaryId, adMeta.secondaryId, s}
    );
  }

  @Override
  public final String getDomain() {
    return "GMA";
  }

  public b_2(Enum errorCode, String message, Object[] errorArgs) {
    super(errorCode, message, errorArgs);
  }
}
