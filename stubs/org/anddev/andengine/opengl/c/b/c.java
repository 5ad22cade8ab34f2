// Stand-in for the obfuscated game engine's texture region factory (drawing nothing): reads each image's size from its PNG or JPEG header in the assets.
package org.anddev.andengine.opengl.c.b;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

public class c {
	private static String assetPath = "";

	/** folder the image names are under, e.g. "pic/" */
	public static void a(String path) {
		assetPath = path;
	}

	public static b a(org.anddev.andengine.opengl.c.a_2 texture, Context context, String file) {
		int[] size = imageSize(context, file);
		return new b(size[0], size[1]);
	}

	public static d a(org.anddev.andengine.opengl.c.a_2 texture, Context context, String file, int columns, int rows) {
		int[] size = imageSize(context, file);
		return new d(size[0], size[1], columns, rows);
	}

	/** width and height from the PNG IHDR or the JPEG SOF header; a missing or unknown image throws */
	private static int[] imageSize(Context context, String file) {
		String name = assetPath + file;
		try {
			DataInputStream in = new DataInputStream(context.getAssets().open(name));
			try {
				int head = in.readUnsignedShort();
				if (head == 0x8950) {
					in.skipBytes(14);
					return new int[] { in.readInt(), in.readInt() };
				}
				if (head == 0xFFD8) {
					while (true) {
						int marker = in.readUnsignedShort();
						int length = in.readUnsignedShort();
						if (marker >= 0xFFC0 && marker <= 0xFFCF && marker != 0xFFC4 && marker != 0xFFC8 && marker != 0xFFCC) {
							in.skipBytes(1);
							int height = in.readUnsignedShort();
							return new int[] { in.readUnsignedShort(), height };
						}
						in.skipBytes(length - 2);
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("image asset " + name + " unreadable", e);
		}
		throw new IllegalStateException("image asset " + name + " is neither PNG nor JPEG");
	}
}
