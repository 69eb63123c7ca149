package wood.keith.opentools.otnode;

import com.borland.primetime.personality.DefaultPersonality;
import com.borland.primetime.personality.Personality;
import com.borland.primetime.personality.PersonalityManager;

public class OTPersonality extends DefaultPersonality
{
    static Class jbuilderPersonalityClass;

    /**
     * Resolved by name at class load, so this class fails to load with NoClassDefFoundError when
     * the JBuilder personality is absent.
     */
    private static final String[] DEPENDENCIES = new String[] { (jbuilderPersonalityClass == null ? (jbuilderPersonalityClass =  classForName("com.borland.jbuilder.personality.JBuilderPersonality")) : jbuilderPersonalityClass).getName() };
    private static final byte JB10_VERSION = (byte)7;
    public static final Personality[] PERSONALITIES = new Personality[] { new OTPersonality() };

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException exception)
        {
            // Rethrown as an Error so it can be used in static initializers, which cannot throw
            // checked exceptions.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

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
        // Only major version 4 with minor 7 or above registers the personality; every other
        // version leaves it unregistered.
        switch (majorVersion)
        {
            case 4:
                if (minorVersion >= JB10_VERSION)
                    PersonalityManager.registerPersonality(PERSONALITIES[0]);
                break;

            default:
                // no-op
                break;

        }
    }
}
