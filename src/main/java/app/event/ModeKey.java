/*
 * Holds a mode entry's id, name and integer mode value, and treats two entries as equal when their
 * mode values match, whatever their ids or names.
 */
package app.event;

public final class ModeKey
{
    public final String name;
    public int modeId;
    public final long id;


    public ModeKey( Long id, int value, String name )
    {
        // Unboxing the Long makes a null id throw NullPointerException.
        this.id = id;
        this.modeId = value;
        this.name = name;

    }

    /** The status value (modeId), e.g. a location's sync status. */
    public int getValue()
    {
        return modeId;
    }


    @Override
    public boolean equals( Object obj )
    {
        if ( obj != null )
        {
            if ( getClass() == obj.getClass() )
            {
                ModeKey other = (ModeKey) obj;
                return ( other.modeId == modeId );
            }
        }
        return false;
    }


    @Override
    public int hashCode()
    {
        return modeId;
    }


}
