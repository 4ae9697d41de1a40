/*
 * Predicate that decides whether a given ScheduleState is accepted.
 */
package app.listener;

import app.event.ScheduleState;

public interface SelectionFilter {

  public boolean accept(ScheduleState state);
}
