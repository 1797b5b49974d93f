/*
 * Event carrying a request outcome: the event type, a result code kept as the message, the list
 * position it concerns, and a free payload object.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import androidx.annotation.NonNull;

import com.weltetia.cleanmvp.common.BaseEvent;

public class FavoriteEvent extends BaseEvent {
  protected int position;

  public Object payload;

  public FavoriteEvent(@NonNull String event, @NonNull String code, int position) {
    this.eventType = event;
    this.message = code;
    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}
