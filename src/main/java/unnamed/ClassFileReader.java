package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a whole class file into memory and reports each method, with its local variable names, to
 * a ClassVisitor.
 */
public class ClassFileReader
{

	public final byte[] bytes;
	public final int[] constantPoolOffsets;

	public final String[] constantStrings;
	public final int maxUtf8Length;
	public final int headerOffset;

	public ClassFileReader(InputStream stream) throws IOException
	{
		// The stream is read to its end and then closed here.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		try
		{
		while (true)
		{
			int r = stream.read(buffer);
			if (r == -1)
				break;
			if (r>0)
				out.write(buffer, 0, r);
		}
		} finally
		{
			stream.close();
		}
		bytes = out.toByteArray();
		// create the constant pool arrays. The constant_pool_count is stored
		// at offset 8 of the class file.
		constantPoolOffsets = new int[readUnsignedShort(8)];
		int constantPoolCount = constantPoolOffsets.length;
		constantStrings = new String[constantPoolCount];
		int utf8MaxLength = 0;
		// Magic (4), minor and major version (2 + 2) and constant_pool_count (2) come first, so
		// entries start at 10.
		int p = 10; // the offset of the first 'cp_info'
		
		// Pool index 0 is never used, so slot 0 of both arrays stays empty.
		for (int i = 1; i < constantPoolCount; i++)
		{
			// The stored offset points past the one-byte tag, so bytes[p - 1] is the tag.
			constantPoolOffsets[i] = ++p;
			
			int skip = 0;
			
			switch (bytes[p - 1])
			{
			case 1:
			{ // CONSTANT_UTF8
				// Each byte decodes to at most one char, so a buffer sized by maxUtf8Length fits
				// every pool string.
				int length = readUnsignedShort(p);
				// the size of the whole entry, tag and length included
				if (3 + length > utf8MaxLength)
				{
					utf8MaxLength = 3 + length;
				}
				skip = 2 + length;
				break;
			}
			case 3:// CONSTANT_INTEGER
			case 4:// CONSTANT_FLOAT
			case 9:// CONSTANT_FIELDREF
			case 10:// CONSTANT_METHODREF
			case 11:// CONSTANT_INTERFACE_METHODREF
			case 12:// CONSTANT_NAME_AND_TYPE
			case 17:// CONSTANT_DYNAMIC
			case 18:// CONSTANT_INVOKE_DYNAMIC
				skip = 4;
				break;
			case 5:// CONSTANT_LONG
			case 6:
			{// CONSTANT_DOUBLE
				skip = 8;
				// after a long/double, comes an unused entry
				i++;
				break;
			}
				case 15://CONSTANT_METHOD_HANDLE
					skip = 3;
					break;
			case 7:// CONSTANT_CLASS
			case 8:// CONSTANT_STRING
			case 16://CONSTANT_METHODTYPE
			// Any tag not listed is assumed to carry two bytes.
			default:
				skip = 2;
			}
			
			p += skip;
		}

		this.maxUtf8Length = utf8MaxLength;
		// After the pool, p is the offset of access_flags.
		this.headerOffset = p;
		
	}

	
	public void accept(ClassVisitor classVisitor) {
		// One char buffer serves every string read during this pass.
		char[] utf8Chars = new char[this.maxUtf8Length];

		// parses the header
		int headerOffset = this.headerOffset;

		// skip access_flags, this_class and super_class
		int itfCount = readUnsignedShort(headerOffset + 6);
		int fieldsCountOffset = headerOffset + 8;
		// skip interfaces
		for (int i = 0; i < itfCount; i++) {
			fieldsCountOffset += 2;
		}

		int i;
		// skip fields
		int q = fieldsCountOffset + 2;
		// A field_info has an 8-byte header. Each attribute adds 6 header bytes (name index and
		// length) plus its length.
		for (i = readUnsignedShort(fieldsCountOffset); i > 0; --i) {
			int j = readUnsignedShort(q + 6);
			q += 8;
			for (; j > 0; --j) {
				q += readInt(q + 2) + 6;
			}
		}
		// skip methods
		i = readUnsignedShort(q);
		q += 2;
		for (; i > 0; --i) {
			int j = readUnsignedShort(q + 6);
			q += 8;
			for (; j > 0; --j) {
				q += readInt(q + 2) + 6;
			}
		}
		// skip the class attributes
		i = readUnsignedShort(q);
		q += 2;
		for (; i > 0; --i) {
			q += readInt(q + 2) + 6;
		}

		// skip the fields again to reach the methods
		int currentMethodOffset = fieldsCountOffset + 2;
		for (i = readUnsignedShort(fieldsCountOffset); i > 0; --i) {
			int j = readUnsignedShort(currentMethodOffset + 6);
			currentMethodOffset += 8;
			for (; j > 0; --j) {
				currentMethodOffset += readInt(currentMethodOffset + 2) + 6;
			}
		}

		// reads the methods
		i = readUnsignedShort(currentMethodOffset);
		currentMethodOffset += 2;
		for (; i > 0; --i) {
			currentMethodOffset = readMethod(classVisitor, utf8Chars, currentMethodOffset);
		}
	}
	
	/**
	 * Big-endian 32-bit read, high byte first as stored in class files.
	 */
	public final int readInt(int offset) {
		byte[] classBuffer = this.bytes;
		return ((classBuffer[offset] & 0xFF) << 24)
				| ((classBuffer[offset + 1] & 0xFF) << 16)
				| ((classBuffer[offset + 2] & 0xFF) << 8)
				| (classBuffer[offset + 3] & 0xFF);
	}

	/**
	 * Returns the offset of the next method_info. The visitor is always called, but local
	 * variables are reported only when it returns non-null and a Code attribute exists.
	 */
	public final int readMethod(ClassVisitor classVisitor, char[] charBuffer, int offset) {
		

		int accessFlags = readUnsignedShort(offset);

		String name = readStringRef(offset + 2, charBuffer);
		String description = readStringRef(offset + 4, charBuffer);
		int attributeCount = readUnsignedShort(offset + 6);
		offset += 8;

		int codeOffset = 0;
		for (; attributeCount > 0; --attributeCount) {
			String attrName = readStringRef(offset, charBuffer);
			int attributeLength = readInt(offset + 2);
			offset += 6;
			// If several Code attributes appear, the last one is used.
			if ("Code".equals(attrName)) {
				codeOffset = offset;
			}
			offset += attributeLength;
		}

		MethodVisitor methodVisitor = classVisitor.visitMethod(accessFlags, name, description);

		
		if(methodVisitor == null || codeOffset==0) {
			return offset;
		}
		
		// skip max_stack, max_locals, code_length and the code itself
		int codeLength = readInt(codeOffset + 4);
		// Code body: max_stack (2), max_locals (2), code_length (4), so bytecode starts at +8.
		int currentOffset = codeOffset + 8;

		currentOffset += codeLength;

		// skip the exception table
		int exceptionCount = readUnsignedShort(currentOffset);
		currentOffset += 2;
		
		for (; exceptionCount > 0; --exceptionCount) {
			// Each exception_table entry is four 2-byte fields.
			currentOffset += 8;
		}

		// find the local variable tables among the code attributes
		int codeAttributesCount = readUnsignedShort(currentOffset);

		currentOffset += 2;
		int localVariableTableOffset = 0;
		int localVariableTypeTableOffset = 0;
		
		for (; codeAttributesCount > 0; --codeAttributesCount) {
			String attrName = readStringRef(currentOffset, charBuffer);

			if ("LocalVariableTable".equals(attrName)) {
				// +6 steps over the attribute name index and length to the table's entry count.
				localVariableTableOffset = currentOffset + 6;
			} else if ("LocalVariableTypeTable".equals(attrName)) {
				localVariableTypeTableOffset = currentOffset + 6;
			}
			currentOffset += readInt(currentOffset + 2) + 6;

		}
		
		//LocalVariableTable

		if (localVariableTableOffset != 0) {
			if (localVariableTypeTableOffset != 0) {
				for (int i = readUnsignedShort(localVariableTypeTableOffset) * 3; i > 0; i -= 3) {
				}
			}
			int localVariables = readUnsignedShort(localVariableTableOffset);
			int offset_a = localVariableTableOffset + 2;
			for (; localVariables > 0; localVariables--) {
				// Each entry holds start_pc, length, name_index, descriptor_index and index at 2
				// bytes each (10 bytes). The name is at +4 and the slot is at +8.
				int index=readUnsignedShort(offset_a + 8);
				String var_name= readStringRef(offset_a + 4, charBuffer);
				methodVisitor.recordLocalVariable(var_name, index);
				offset_a += 10;
			}
		}
		return offset;
	}

	/**
	 * Decodes modified UTF-8; st counts continuation bytes still expected. Example: C3 A9 gives
	 * (0x03 << 6) | 0x29 = 0xE9.
	 */
	public final String readUtf8(int offset, int utfLen, char[] buf) {
		int endOffset = offset + utfLen;
		byte[] classBuffer = this.bytes;
		int strLen = 0;
		int c;
		int st = 0;
		char cc = 0;
		while (offset < endOffset) {
			c = classBuffer[offset++];
			switch (st) {
			case 0:
				c = c & 0xFF;
				if (c < 0x80) { // 0xxxxxxx
					buf[strLen++] = (char) c;
				} else if (c < 0xE0 && c > 0xBF) { // 110x xxxx 10xx xxxx
					cc = (char) (c & 0x1F);
					st = 1;
				} else { // 1110 xxxx 10xx xxxx 10xx xxxx
					cc = (char) (c & 0x0F);
					st = 2;
				}
				break;

			case 1: // byte 2 of 2-byte char or byte 3 of 3-byte char
				buf[strLen++] = (char) ((cc << 6) | (c & 0x3F));
				st = 0;
				break;

			case 2: // byte 2 of 3-byte char
				cc = (char) ((cc << 6) | (c & 0x3F));
				st = 1;
				break;
			default:
			}
		}
		return new String(buf, 0, strLen);
	}

	/**
	 * Reads an UTF8 string constant pool entry in {@link #bytes}.
	 * 
	 * @param offset the offset in {@link #bytes} of the index of a
	 *            CONSTANT_Utf8 entry in the class's constant pool table.
	 * @param charBuffer the buffer to be used to read the string. This buffer
	 *            must be sufficiently large. It is not automatically resized.
	 * @return the String corresponding to the specified CONSTANT_Utf8 entry.
	 */
	public final String readStringRef(int offset, char[] charBuffer) {
		int constantPoolEntryIndex = readUnsignedShort(offset);
		// Strings are cached per pool index, so each entry is decoded at most once.
		String value = constantStrings[constantPoolEntryIndex];
		if (value != null) {
			return value;
		}
		// The two bytes after the tag hold the byte length, and the text follows at +2.
		int cpInfoOffset = constantPoolOffsets[constantPoolEntryIndex];
		return constantStrings[constantPoolEntryIndex] = readUtf8(cpInfoOffset + 2,
				readUnsignedShort(cpInfoOffset), charBuffer);
	}

	/**
	 * Reads an unsigned short value in {@link #bytes}.
	 * 
	 * @param offset the start index of the value to be read in the class file.
	 * @return the read value.
	 */
	public final int readUnsignedShort(int offset) {
		byte[] classBuffer = this.bytes;
		return ((classBuffer[offset] & 0xFF) << 8) | (classBuffer[offset + 1] & 0xFF);
	}
}
