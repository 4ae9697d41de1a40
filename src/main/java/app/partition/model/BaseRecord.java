/*
 * A mutable list record whose identity and status flags are final and set by the constructor,
 * while display fields such as title, order and selection change afterwards. A second group of
 * fields serves the partition tab. The constructor seeds three of them from groupId, priority and
 * locked, and after that they change on their own. copy() produces a field-for-field duplicate.
 * equals and hashCode compare the identity, flag and display fields but leave out badgeCount and
 * every tab field.
 */
package app.partition.model;

public class BaseRecord {
    public final boolean archived;
    public int badgeCount;
    public boolean dismissed;
    public final boolean enabled;
    public final boolean expired;
    public final boolean deleted;
    public final int groupId;
    public final String label;
    public final boolean locked;
    public String linkUrl;
    public String iconUrl;
    public String note;
    public final int ownerId;
    /**
     * Set by the constructor but mutable; errorCode copies it only once, so later changes here do
     * not reach errorCode.
     */
    public int priority;
    public boolean selected;
    public int sortOrder;
    public String subtitle;
    public final boolean synced;
    public String title;
    public final int typeId;

    // The partition tab's names for the same data (set with it; see PartitionTabPresenter).
    /** The partition's arming state code (groupId). */
    public int stateCode;
    /** The error code of the last command (priority), 0 for none. */
    public int errorCode;
    /** The error card's title, message and button labels (title, subtitle, iconUrl, linkUrl). */
    public String alertTitle;
    public String alertMessage;
    public String alertNegativeLabel;
    public String alertPositiveLabel;
    /** The partition arms in night stay (locked). */
    public boolean visible;
    /** The panel needs a while to arm or disarm the partition; the tab says so. */
    public boolean armingTakesTime;

    /**
     * The parameters come in a different order from the field declarations: the ints and label
     * first, then priority, then the six flags as enabled, locked, expired, deleted, synced,
     * archived. The booleans are positional, so callers must keep that order exactly. Fields not
     * passed start at Java defaults (null, 0 or false).
     */
    public BaseRecord(
            int typeId,
            int groupId,
            int ownerId,
            String label,
            int priority,
            boolean enabled,
            boolean locked,
            boolean expired,
            boolean deleted,
            boolean synced,
            boolean archived
    ) {
        this.typeId = typeId;
        this.groupId = groupId;
        this.ownerId = ownerId;
        this.label = label;
        this.priority = priority;
        this.enabled = enabled;
        this.locked = locked;
        this.expired = expired;
        this.deleted = deleted;
        this.synced = synced;
        this.archived = archived;
        // Example: new BaseRecord(1, 4, 9, "A", 2, true, true, false, false, false, false) starts
        // with stateCode 4, errorCode 2 and visible true.
        this.stateCode = groupId;
        this.errorCode = priority;
        this.visible = locked;
    }

    /** Copies the partition tab's fields to a copy of this record. */
    protected final void copyTabFields(BaseRecord copy) {
        // Must run after the copy is constructed, because the constructor reseeds stateCode,
        // errorCode and visible from the final fields; this overwrites them with the source's
        // current values.
        copy.stateCode = this.stateCode;
        copy.errorCode = this.errorCode;
        copy.alertTitle = this.alertTitle;
        copy.alertMessage = this.alertMessage;
        copy.alertNegativeLabel = this.alertNegativeLabel;
        copy.alertPositiveLabel = this.alertPositiveLabel;
        copy.visible = this.visible;
        copy.armingTakesTime = this.armingTakesTime;
    }

    /**
     * Builds an exact BaseRecord through the constructor, copies every mutable display field, and
     * copies the tab fields last; strings are shared by reference. A subclass must override this
     * to keep its own type, as FlaggedRecord does.
     */
    public BaseRecord copy() {
        final BaseRecord copy = new BaseRecord(typeId, groupId, ownerId, label, priority, enabled, locked, expired, deleted, synced, archived);
        copy.title = this.title;
        copy.subtitle = this.subtitle;
        copy.iconUrl = this.iconUrl;
        copy.linkUrl = this.linkUrl;
        copy.sortOrder = this.sortOrder;
        copy.selected = this.selected;
        copy.badgeCount = this.badgeCount;
        copy.note = this.note;
        copy.dismissed = this.dismissed;
        copyTabFields(copy);
        return copy;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public final void setDismissed(Boolean dismissed) {
        this.dismissed = dismissed;
    }

    /**
     * Classes must match exactly through getClass, so a BaseRecord never equals a subclass
     * instance. It compares all final fields and sortOrder, selected, dismissed and priority, then
     * label, title, subtitle, note, iconUrl and linkUrl, treating two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean v2 = false;
        if (o != null) {
            // A different class falls through with v2 still false.
            if (o.getClass() != this.getClass()) {

            } else {
                if (this == o) {
                    return true;
                }
                // Reached only for distinct objects of the same class, so the cast cannot fail.
                final BaseRecord other = (BaseRecord) o;
                if (this.enabled == other.enabled) {
                    if (this.locked == other.locked) {
                        if (this.expired == other.expired) {
                            if (this.deleted == other.deleted) {
                                if (this.synced == other.synced) {
                                    if (this.archived == other.archived) {
                                        if (this.typeId == other.typeId) {
                                            if (this.groupId == other.groupId) {
                                                if (this.ownerId == other.ownerId) {
                                                    if (this.sortOrder == other.sortOrder) {
                                                        if (this.selected == other.selected) {
                                                            if (this.dismissed == other.dismissed) {
                                                                if (this.priority == other.priority) {
                                                                    if (this.label == null ?
                                                                            other.label == null :
                                                                            this.label.equals(other.label)) {
                                                                        if (this.title == null ?
                                                                                other.title == null :
                                                                                this.title.equals(other.title)) {
                                                                            if (this.subtitle == null ?
                                                                                    other.subtitle == null :
                                                                                    this.subtitle.equals(other.subtitle)) {
                                                                                if (this.note == null ?
                                                                                        other.note == null :
                                                                                        this.note.equals(other.note)) {
                                                                                    if ((this.iconUrl == null ?
                                                                                            other.iconUrl == null :
                                                                                            this.iconUrl.equals(other.iconUrl))
                                                                                            && (this.linkUrl == null ?
                                                                                            other.linkUrl == null :
                                                                                            this.linkUrl.equals(other.linkUrl))) {
                                                                                        v2 = true;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return v2;
    }

    @Override
    public int hashCode() {
        // Builds a base-31 polynomial over a subset of the fields that equals compares, omitting
        // locked, dismissed and note, so equal records always hash alike. Null strings count as 0
        // and int overflow wraps. Example: typeId 1, groupId 2, ownerId 3 gives 1*31+2=33, then
        // 33*31+3=1026 before the label step.
        return ((((((((((((((this.typeId * 0x1F + this.groupId) * 0x1F + this.ownerId) * 0x1F + (this.label == null ? 0 : this.label.hashCode())) * 0x1F + (this.title == null ? 0 : this.title.hashCode())) * 0x1F + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 0x1F + (this.iconUrl == null ? 0 : this.iconUrl.hashCode())) * 0x1F + (this.linkUrl == null ? 0 : this.linkUrl.hashCode())) * 0x1F + this.sortOrder) * 0x1F + (this.selected ? 1 : 0)) * 0x1F + (this.enabled ? 1 : 0)) * 0x1F + (this.expired ? 1 : 0)) * 0x1F + (this.deleted ? 1 : 0)) * 0x1F + (this.synced ? 1 : 0)) * 0x1F + (this.archived ? 1 : 0)) * 0x1F + this.priority;
    }
}
