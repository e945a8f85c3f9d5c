package pt.edp.redy.crypto;

/**
 * Encrypts the values kept in settings and reads them back.
 */
public interface SettingsStore {
    String encrypt(String value);

    String decrypt(String value);
}
