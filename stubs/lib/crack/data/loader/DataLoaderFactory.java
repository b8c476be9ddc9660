// Stand-in for the level data loader (the original is not rebuilt): it reads the plain level file
// "word<TAB>index of the wrong character<TAB>right character".
package lib.crack.data.loader;

import android.app.Activity;

import com.ixlalia.crackdef.AppDataLoadListener;
import com.ixlalia.crackdef.data.CiYuInfo;

import java.nio.charset.StandardCharsets;

public class DataLoaderFactory {
	public static AppDataLoadListener create(Activity activity) {
		return (a, data) -> {
			if (data == null)
				return null;
			String[] p = new String(data, StandardCharsets.UTF_8).trim().split("\t");
			CiYuInfo info = new CiYuInfo();
			info.ciyu = p[0].codePoints().mapToObj(c -> new String(Character.toChars(c))).toArray(String[]::new);
			info.errorIndexs = new int[] { Integer.parseInt(p[1].trim()) };
			info.rightChar = p[2].trim();
			return info;
		};
	}
}
