/*
 * Holds a SignalsNotifier and a counter a that starts at 0 and is raised by one on each call to
 * the synchronized a().
 */
package com.unity3d.scar.adapter.common;

import app.unity.signals.SignalCollectorBase;

public final class a_2 {
  public SignalCollectorBase.SignalsNotifier b;

  public int a = 0;

  public final synchronized void a() {
    a++;
  }
}
