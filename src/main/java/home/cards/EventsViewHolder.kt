package home.cards

import com.caldeto.tc2.events.view.HomeCardEventsCardView

/** The events (activity) card row of the home widget list; the card loads its events itself. */
class EventsViewHolder(view: HomeCardEventsCardView) : WidgetViewHolder(view)
