/*
 * Abstract f_2 base that holds a signal collector, a Showable, a ConcurrentHashMap and a d_2
 * callback. The callback is set once in the constructor, and subclasses supply the f_2 methods.
 */
package com.unity3d.scar.adapter.common;

import ad.contracts.Showable;

import app.unity.signals.SignalCollectorBase;

import java.util.concurrent.ConcurrentHashMap;

public abstract class j implements f_2 {

  public SignalCollectorBase a;

  public Showable c;

  public final ConcurrentHashMap b = new ConcurrentHashMap<>();

  public final d_2<l> d;

  public j(d_2<l> callback) {
    this.d = callback;
  }
}
