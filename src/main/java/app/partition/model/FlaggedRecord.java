/*
 * A BaseRecord subtype with two extra mutable flags, isPinned and isArchived, which its copy,
 * equals and hashCode include alongside the inherited fields.
 */
package app.partition.model;

public final class FlaggedRecord extends BaseRecord {
    public boolean isPinned;
    /**
     * Separate from the inherited final archived flag; the constructor sets neither extra flag, so
     * both start false.
     */
    public boolean isArchived;

    public FlaggedRecord(int typeId, int groupId, int ownerId, String label, int priority,
                            boolean enabled, boolean locked, boolean expired, boolean deleted,
                            boolean synced, boolean archived) {
        super(typeId, groupId, ownerId, label, priority, enabled, locked, expired, deleted, synced, archived);
    }

    @Override
    public final BaseRecord copy() {
        // Constructed as a FlaggedRecord so the copy keeps the subclass, then fields are copied as
        // in BaseRecord.copy plus the two flags. copyTabFields still runs last so the
        // constructor's seeded tab values are overwritten.
        final BaseRecord copy = new FlaggedRecord(typeId, groupId, ownerId, label, priority,
                enabled, locked, expired, deleted, synced, archived);
        copy.title = this.title;
        copy.subtitle = this.subtitle;
        copy.iconUrl = this.iconUrl;
        copy.linkUrl = this.linkUrl;
        copy.sortOrder = this.sortOrder;
        copy.selected = this.selected;
        copy.badgeCount = this.badgeCount;
        copy.note = this.note;

        FlaggedRecord flaggedRecord = (FlaggedRecord) copy;
        flaggedRecord.isPinned = this.isPinned;
        flaggedRecord.isArchived = this.isArchived;
        flaggedRecord.dismissed = this. dismissed;
        copyTabFields(flaggedRecord);
        return flaggedRecord;
    }

    @Override
    public final boolean equals(Object o) {
        // An exact-class check that mirrors BaseRecord.equals, so a FlaggedRecord and a BaseRecord
        // with the same fields are unequal from either side.
        if (o == null || o.getClass() != FlaggedRecord.class) {
            return false;
        }
        if (this == o) {
            return true;
        }
        FlaggedRecord other = (FlaggedRecord) o;
        // Compares the same fields as BaseRecord.equals plus isPinned and isArchived; badgeCount
        // and the tab fields are still ignored.
        return enabled == other.enabled
                && locked == other.locked
                && expired == other.expired
                && deleted == other.deleted
                && synced == other.synced
                && archived == other.archived
                && typeId == other.typeId
                && groupId == other.groupId
                && ownerId == other.ownerId
                && sortOrder == other.sortOrder
                && selected == other.selected
                && dismissed == other.dismissed
                && priority == other.priority
                && isPinned == other.isPinned
                && isArchived == other.isArchived
                && ((label == null && other.label == null)
                || (label != null && label.equals(other.label)))
                && ((title == null && other.title == null)
                || (title != null && title.equals(other.title)))
                && ((subtitle == null && other.subtitle == null)
                || (subtitle != null && subtitle.equals(other.subtitle)))
                && ((iconUrl == null && other.iconUrl == null)
                || (iconUrl != null && iconUrl.equals(other.iconUrl)))
                && ((linkUrl == null && other.linkUrl == null)
                || (linkUrl != null && linkUrl.equals(other.linkUrl)))
                && ((note == null && other.note == null)
                || (note != null && note.equals(other.note)));
    }

    @Override
    public final int hashCode() {
        // Same scheme as BaseRecord.hashCode with isPinned and isArchived folded in before
        // priority. With R as the value after the archived step, the result is R*29791 +
        // isPinned*961 + isArchived*31 + priority, wrapping on overflow, so flipping only isPinned
        // changes it by 961. It omits locked, dismissed and note, so equal records hash alike.
        int result = typeId;
        result = 31 * result + groupId;
        result = 31 * result + ownerId;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (linkUrl != null ? linkUrl.hashCode() : 0);
        result = 31 * result + sortOrder;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (expired ? 1 : 0);
        result = 31 * result + (deleted ? 1 : 0);
        result = 31 * result + (synced ? 1 : 0);
        result = 31 * result + (archived ? 1 : 0);
        result = 31 * result + (isPinned ? 1 : 0);
        result = 31 * result + (isArchived ? 1 : 0);
        result = 31 * result + priority;
        return result;
    }
}
