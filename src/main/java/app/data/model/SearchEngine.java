/*
 * Describes a search engine by URL, name, icon resource name and tile color. When no icon name is
 * given, the constructor maps four known homepage URLs to bundled drawables by resource name and
 * gives them a light grey color. Any other URL gets a random opaque color instead.
 */
package app.data.model;

import android.content.res.Resources;
import android.graphics.Color;

import com.selrovan.photovault.App;
import com.selrovan.photovault.R;

import java.io.Serializable;
import java.util.Random;

public class SearchEngine implements Serializable {
    public String url;
    public int color;
    public String iconName;
    public String name;

    public SearchEngine(String url, String name,String iconName) {
        this.url = url;
        this.iconName = iconName;
        this.name = name;
        if (iconName == null) {
            color = Color.parseColor("#F2F2F2");
            // Matching uses exact string equality, so a URL without the trailing slash falls
            // through to the random-color branch.
            if ("https://www.google.com/".equals(url)) {
                this.iconName = App.getInstance().getResources().getResourceName(R.drawable.ic_dark_browser_google);
                return;
            }
            else if ("https://duckduckgo.com/".equals(url)) {
                this.iconName = App.getInstance().getResources().getResourceName(R.drawable.logo_duckduck);
                return;
            }
            else if ("https://www.searchencrypt.com/".equals(url)) {
                this.iconName = App.getInstance().getResources().getResourceName(R.drawable.logo_search_encrypt);
                return;
            }
            else if ("https://www.qwant.com/".equals(url)) {
                // Qwant
                this.iconName = App.getInstance().getResources().getResourceName(R.drawable.logo_qwant);
                return;
            }

            // Reached only for an unknown URL with no icon name. The grey set above is replaced
            // here, and iconName stays null.
            Random rnd = new Random();
            color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        }
        else {
            color = Color.parseColor("#F2F2F2");
        }
    }
}
