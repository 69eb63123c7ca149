/*
 * Defines the "OpenTools" IDE personality, which declares the JBuilder personality as its
 * dependency. It is registered with the personality manager only when initOpenTool sees major
 * version 4 and minor version 7 or later. The single instance in PERSONALITIES is shared, so the
 * project wizard action can tie itself to the same personality object.
 */
package wood.keith.opentools.otnode;

import com.borland.jbuilder.personality.JBuilderPersonality;
import com.borland.primetime.personality.DefaultPersonality;
import com.borland.primetime.personality.Personality;
import com.borland.primetime.personality.PersonalityManager;

public class OTPersonality extends DefaultPersonality
{
    /**
     * Resolved at class load, so this class fails to load with NoClassDefFoundError when
     * the JBuilder personality is absent.
     */
    private static final String[] DEPENDENCIES = new String[] { JBuilderPersonality.class.getName() };
    private static final byte JB10_VERSION = 7;
    /**
     * Built at class load, so the registered instance is the one other classes get from this
     * array.
     */
    public static final Personality[] PERSONALITIES = new Personality[] { new OTPersonality() };

    public OTPersonality()
    {
        super("OpenTools");
    }

    public String[] getDepend()
    {
        return DEPENDENCIES;
    }

    public static void initOpenTool(byte majorVersion, byte minorVersion)
    {
        switch (majorVersion)
        {
            case 4:
                // Minor versions below 7 under major 4, and every other major version, register
                // nothing.
                if (minorVersion >= JB10_VERSION)
                    PersonalityManager.registerPersonality(PERSONALITIES[0]);
                break;

            default:
                // no-op
                break;

        }
    }
}
