/*
 * Reads a NAL unit bit by bit, most significant bit first, between a start offset and limit. Every
 * move steps over emulation prevention bytes, so callers see the raw payload. Fixed-width and
 * Exp-Golomb reads share byteOffset and bitOffset, and checkInvariants runs after each move.
 */
package unnamed;

public final class NalUnitBitReader {
  public byte[] data;
  public int byteOffset;
  public int bitOffset;
  public int limit;
  
  public NalUnitBitReader(byte[] data, int offset, int limit) {
    reset(data, offset, limit);
  }
  
  public void reset(byte[] data, int offset, int limit) {
    this.data = data;
    byteOffset = offset;
    this.limit = limit;
    bitOffset = 0;
    checkInvariants();
  }
  
  
  /**
   * Works out the target position as skipBits would, without moving. Example: byteOffset 0,
   * bitOffset 6 and 10 bits give byte 1, bit 8, which wraps to byte 2, bit 0. Each emulation
   * prevention byte on the way adds one byte.
   */
  public boolean canSkipBits(int numBits) {
    int byteOffsetSnapshot = byteOffset;
    int numBytes = numBits / 8;
    int newByteOffset = byteOffset + numBytes;
    int newBitOffset = bitOffset + numBits - numBytes * 8;
    if (newBitOffset > 7) {
      newByteOffset++;
      newBitOffset -= 8;
    }
    while (++byteOffsetSnapshot <= newByteOffset && newByteOffset < limit) {
      if (isEmulationPreventionByte(byteOffsetSnapshot)) {
        newByteOffset++;
        byteOffsetSnapshot += 2;
      }
    }
    return newByteOffset < limit || (newByteOffset == limit && newBitOffset == 0);
  }
  
  
  /**
   * Counts zero bits up to the next one bit, then restores the position. Returns true only if that
   * scan stopped before limit and 2*zeros+1 bits fit, the length of an Exp-Golomb code with that
   * many leading zeros.
   */
  public boolean hasMoreRbspData() {
    int tailZeroCount = 0;
    int originalByteOffset = byteOffset;
    int originalBitOffset = bitOffset;
    while (byteOffset < limit && !readBit()) {
      tailZeroCount++;
    }
    boolean hasReachedLimit = byteOffset == limit;
    byteOffset = originalByteOffset;
    bitOffset = originalBitOffset;
    return !hasReachedLimit && canSkipBits(2 * tailZeroCount + 1);
  }
  
  
  public boolean readBit() {
    boolean returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
    skipBit();
    return returnValue;
  }
  
  
  /**
   * Example: bitOffset 3 and 10 bits make bitOffset 13, so one whole byte is shifted left by 5 and
   * the top 5 bits of the next byte are added. The mask then keeps the low 10 bits.
   */
  public int readBits(int numBits) {
    int returnValue = 0;
    bitOffset += numBits;
    while (bitOffset > 8) {
      bitOffset -= 8;
      returnValue |= (data[byteOffset++] & 0xFF) << bitOffset;
      if(isEmulationPreventionByte(byteOffset)){
    	  byteOffset++;
      }
    }
    returnValue |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);
    // A read that ends on a byte boundary wraps bitOffset to 0 and steps over the next byte if it
    // is an emulation prevention byte.
    if (bitOffset == 8) {
      bitOffset = 0;
      if(isEmulationPreventionByte(byteOffset + 1)){
    	  byteOffset+=2; 
      }
      else {
    	  byteOffset++;
      }
    }
    checkInvariants();
    return returnValue;
  }
  
  
  /**
   * Example: bits 00101 give 2 leading zeros, then readBits(2) gives 1, so the result is 4 - 1 + 1
   * = 4.
   */
  public final int readExpGolomb() {
    int leadingZeros = 0;
    while (!readBit()) {
      leadingZeros++;
    }
    return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
  }
  
  
  /**
   * Maps code numbers 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
   */
  public int readSignedExpGolomb() {
    int codeNum = readExpGolomb();
    int value = ((codeNum % 2 == 0) ? -1 : 1) * ((codeNum + 1) / 2);
    return value;
  }
  
  
  public int readUnsignedExpGolomb() {
    return readExpGolomb();
  }
  
  
  public void skipBit() {
    bitOffset++;
    if (bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
      if(isEmulationPreventionByte(byteOffset)) {
    	  byteOffset++;
      }
    }
    checkInvariants();
  }
  
  
  public void skipBits(int numBits) {
    int oldByteOffset = byteOffset;
    int numBytes = numBits / 8;
    byteOffset = oldByteOffset + numBytes;
    bitOffset = bitOffset + (numBits - numBytes * 8);
    if (bitOffset > 7) {
      byteOffset++;
      bitOffset = bitOffset - 8;
    }
    while (++oldByteOffset <= byteOffset) {
      if (isEmulationPreventionByte(oldByteOffset)) {
    	  byteOffset++;
          oldByteOffset += 2;
      }
    }
    checkInvariants();
  }
  
  public final void checkInvariants() {
    Preconditions.checkState(byteOffset >= 0
        && ((byteOffset < limit) || (byteOffset == limit && bitOffset == 0)));
  }
  
  /**
   * A 3 that follows two zero bytes, checked only from offset 2 up to limit.
   */
  public final boolean isEmulationPreventionByte(int offset) {
    return (2 <= offset && offset < limit)
        && data[offset] == 3
        && data[offset - 2] == 0
        && data[offset - 1] == 0;
  }
}
