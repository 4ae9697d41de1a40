package app.history;

import java.util.ArrayList;

/**
 * Report model grouping history entries.
 */
public final class HistoryRecord {

   public final int id;
   public final String title;
   /**
    * Stored as given, not copied, so later changes to the caller's list show here.
    */
   public final ArrayList<HistoryEntry> entries;
   public final long startTime;

   /**
    * The display texts start as placeholders; nothing in this class fills them in.
    */
   public String startText = "--";
   public String endText = "--";
   public String durationText = "-:--";
   public int count;
   /** Whether the group is shown open in the filter list. */
   public boolean isExpanded;

   public String summaryText = "-:--";
   public String noteText = "";
   public String detailText = "";
    /** isExpanded under the name the filter list's adapter uses. */
    public boolean getExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public HistoryRecord(
           int id,
           String title,
           ArrayList<HistoryEntry> entries,
           long startTime
   ) {
       this.id = id;
       this.title = title;
       this.entries = entries;
       this.startTime = startTime;

    }

   /** The group's name (its title), as the filter list reads it. */
   public String getName() {
       return title;
   }

   /** The group's entries, as the filter list reads them. */
   public ArrayList<HistoryEntry> getChildItems() {
       return entries;
   }

   /** How many of the group's entries are selected (count). */
   public int getSelectedItemsCount() {
       return count;
   }

   public void setSelectedItemsCount(int selectedItemsCount) {
       count = selectedItemsCount;
   }
}
