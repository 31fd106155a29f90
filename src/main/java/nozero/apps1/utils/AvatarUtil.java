/*
 * Builds a robohash.org avatar URL from a name with its spaces removed.
 */
package nozero.apps1.utils;

public final class AvatarUtil {

    public static String generateAvatar(String name) {
        String generatedName = name.replaceAll(" ", "");
        return "https://robohash.org/"+generatedName+"/bgset_bg2/3.14160?set=set4";
    }
}
