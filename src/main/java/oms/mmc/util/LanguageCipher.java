package oms.mmc.util;

/**
 * The push server's per-language form of a push title and text (push language 1 and 2, set by the
 * build's integer oms_mmc_push_language). Neither the project nor its push protocol says what that
 * form is, so no decoder is written: these refuse. The build's push language is 0, for which
 * PushData hands the text on as the server sent it and never calls here.
 */
public final class LanguageCipher {

    private LanguageCipher() {
    }

    public static String decryptLanguage1(String text) {
        throw new UnsupportedOperationException("push language 1 text form is not defined");
    }

    public static String decryptLanguage2(String text) {
        throw new UnsupportedOperationException("push language 2 text form is not defined");
    }
}
