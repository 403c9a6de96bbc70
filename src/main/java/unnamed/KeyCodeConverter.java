/*
 * Translates a device-specific key code into a key value, picking the rule by device type.
 */
package unnamed;

public abstract class KeyCodeConverter
{

	public static int mapCodeToKey(int deviceType, int keyCode) {
		switch (deviceType)
		{

			case 3:
				return keyCode == 32
						? 4 : 0;

			case 1:
			case 65534:
				return Util.keyForCode(keyCode);

			default:
				return 0;
		}

	}
}
