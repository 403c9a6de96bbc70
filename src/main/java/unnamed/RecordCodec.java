/*
 * Turns a message's envelope and body into length-prefixed blocks and parses them back.
 * encodeRecord can compress the body first. In encrypted mode it writes the envelope, a key digest
 * and the encrypted body; otherwise it writes just the envelope and body. decodeRecord reads the
 * same layout, skipping the digest block when encrypted, then decrypts and decompresses. Both
 * sides must use the same encrypted flag and key, and the key is generated for each instance.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class RecordCodec {
  public boolean encrypted;
  public String key;

  public RecordCodec(boolean encrypted) {
    this.encrypted = encrypted;
    key = KeyStrings.generate(24);
  }

  public static int parseCount(String value) {
    return Integer.parseInt(value);
  }

  public static String formatLength(int length) {
    // Zero-pads to five digits, so 42 becomes "00042". Lengths above 99999 produce more digits and
    // would not fit the fixed five-byte prefix that the decoder reads.
    return String.format(Locale.US, "%05d", length);
  }

  public static byte[] digest(String key, String salt) {
    return DigestUtil.digest(key, salt);
  }

  public static byte[] encryptBytes(String key, byte[] data, String salt) {
    return CipherUtil.encrypt(key, data, salt);
  }

  // Writes each block as a five-digit decimal length followed by the block bytes.
  public static byte[] packBlocks(byte[]... blocks) {
    // Returns null when there are no blocks. It also returns null when writing fails, because the
    // exception is only logged and result stays unset.
    if (blocks == null || blocks.length == 0) {
      return null;
    }
    ByteArrayOutputStream baos = null;
    DataOutputStream dos = null;
    byte[] result = null;
    try {
      baos = new ByteArrayOutputStream();
      dos = new DataOutputStream(baos);
      for (byte[] block : blocks) {
        dos.write(formatLength(block.length).getBytes());
        dos.write(block);
      }
      dos.flush();
      result = baos.toByteArray();
    } catch (Exception e) {
      ErrorLog.log(e);
    } finally {
      if (baos != null) {
        try {
          baos.close();
        } catch (Exception e) {
        }
      }
      if (dos != null) {
        try {
          dos.close();
        } catch (Exception e) {
        }
      }
    }
    return result;
  }

  public static byte[] decryptBytes(String key, byte[] data, String salt) {
    return CipherUtil.decrypt(key, data, salt);
  }

  public LetterMessage decodeRecord(EncodedRecord record, String salt) {
    String envelope = null;
    String body = null;
    ByteArrayInputStream bais = null;
    try {
      bais = new ByteArrayInputStream(record.getData());
      byte[] indexer = new byte[5];
      bais.read(indexer);
      // The first five bytes give the envelope length; for example, "00012" is followed by 12
      // envelope bytes.
      int count = parseCount(new String(indexer));
      byte[] buf = new byte[count];
      bais.read(buf);
      envelope = new String(buf);
      if (encrypted) {
        indexer = new byte[5];
        bais.read(indexer);
        // In encrypted mode the digest block is skipped without being read or checked.
        bais.skip(parseCount(new String(indexer)));
      }
      indexer = new byte[5];
      bais.read(indexer);
      count = parseCount(new String(indexer));
      // A body length of zero leaves body null.
      if (count > 0) {
        buf = new byte[count];
        bais.read(buf);
        if (encrypted) {
          buf = decryptBytes(key, buf, salt);
        }
        if (record.isCompressed()) {
          buf = Compression.decompress(buf);
        }
        body = new String(buf);
      }
    } catch (Exception e) {
      ErrorLog.log(e);
    } finally {
      if (bais != null) {
        try {
          bais.close();
        } catch (Exception e) {
        }
      }
    }
    // A record that yields neither part, including one whose parsing throws before the envelope is
    // read, decodes to null.
    if (envelope != null || body != null) {
      return new LetterMessage(envelope, body);
    }
    return null;
  }

  public EncodedRecord encodeRecord(LetterMessage message, boolean compress, String salt) {
    if (message == null) {
      return null;
    }
    byte[] envelopeBytes = message.getEnvelope().getBytes();
    byte[] bodyBytes = message.getBody().getBytes();
    if (compress) {
      try {
        bodyBytes = Compression.compress(bodyBytes);
      } catch (Exception e) {
        // If compression fails, the uncompressed body is stored and the record is marked as
        // uncompressed.
        compress = false;
      }
    }
    byte[] payload = null;
    if (encrypted) {
      payload = packBlocks(envelopeBytes, digest(key, CryptoConstants.SALT), encryptBytes(key, bodyBytes, salt));
    } else {
      payload = packBlocks(envelopeBytes, bodyBytes);
    }
    return new EncodedRecord(compress, payload);
  }
}
