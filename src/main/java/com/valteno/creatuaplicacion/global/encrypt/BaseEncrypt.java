/*
 * Base for every request parameter class here: encrypt() takes the subclass's pipe-separated text
 * from getParameters(), AES-encrypts it with MCrypt and returns lowercase hex, or an empty string
 * if encryption throws.
 */
package com.valteno.creatuaplicacion.global.encrypt;

public abstract class BaseEncrypt {

    protected static final String SEPARATOR = "|";

    public String encrypt(){
        MCrypt mcrypt = new MCrypt();
        StringBuilder str = new StringBuilder();
        try {
            /* Encrypt */
            str.append(MCrypt.bytesToHex(mcrypt.encrypt(getParameters())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str.toString();
    }

    public abstract String getParameters();
}
