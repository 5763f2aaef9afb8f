package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.articlelist.ArticleModuleDataList;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.infomodule.videolist.VideoModuleDataList;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds one article, album or video module, normally one per instance as each constructor sets a
 * single field, and turns its data list into ItemDetails entries for display, with emptiness
 * checks per type. It also provides a static helper that builds a non-cancelable alert dialog from
 * optional title, message and button texts. Each getter and empty check reads its own module
 * field, so it must only be called on a holder built with that module.
 */
public class InfoModuleHolder {
    public AlbumModule albumModule;
    public ArticleModule articleModule;
    public VideoModule videoModule;

    public InfoModuleHolder() {
    }

    public InfoModuleHolder(ArticleModule $articleModule) {
        this.articleModule = $articleModule;
    }

    public InfoModuleHolder(AlbumModule $albumModule) {
        this.albumModule = $albumModule;
    }

    public InfoModuleHolder(VideoModule $videoModule) {
        this.videoModule = $videoModule;
    }

    /**
     * Blank or null title and message are left out. Each button is added only when its listener is
     * non-null, and a blank label falls back to a built-in default. The OnCancelListener argument
     * is not used.
     */
    public static void showAlertDialog(Context context, String title, String message, String okText, DialogInterface.OnClickListener okListener, String cancelText, DialogInterface.OnClickListener cancelListener, DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String negativeButtonText = "取消";
        boolean isTitleEmpty = title == null || "".equals(title.trim());
        if (!isTitleEmpty) {
            builder.setTitle(title);
        }
        boolean isMessageEmpty = message == null || "".equals(message.trim());
        if (!isMessageEmpty) {
            builder.setMessage(message);
        }
        if (okListener != null) {
            boolean isOkTextEmpty = okText == null || "".equals(okText.trim());
            if (isOkTextEmpty) {
                okText = "確認";
            }
            builder.setPositiveButton(okText, okListener);
        }
        if (cancelListener != null) {
            boolean isCancelTextEmpty = cancelText == null || "".equals(cancelText.trim());
            if (!isCancelTextEmpty) {
                negativeButtonText = cancelText;
            }
            builder.setNegativeButton(negativeButtonText, cancelListener);
        }
        // Back and outside taps do not dismiss the dialog, so one of the added buttons must close
        // it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * A null data object gives an empty list; otherwise each article entry is wrapped in an
     * ArticleModuleItem, keeping the source order.
     */
    public ArrayList<ItemDetails> getArticleItems() {
        ArrayList<ItemDetails> testItems = new ArrayList<>();
        if (this.articleModule.getData() != null) {
            Iterator it = this.articleModule.getData().getList().iterator();
            while (it.hasNext()) {
                ArticleModuleDataList item = (ArticleModuleDataList) it.next();
                ArticleModuleItem articleItem = new ArticleModuleItem(item);
                ItemDetails itemDetails = articleItem;
                testItems.add(itemDetails);
            }
        }
        return testItems;
    }

    /**
     * Album entries are wrapped in AlbumModuleItem in source order; null data gives an empty list.
     */
    public ArrayList<ItemDetails> getAlbumItems() {
        ArrayList<ItemDetails> testItems = new ArrayList<>();
        if (this.albumModule.getData() != null) {
            Iterator it = this.albumModule.getData().getList().iterator();
            while (it.hasNext()) {
                AlbumModuleDataList item = (AlbumModuleDataList) it.next();
                AlbumModuleItem albumItem = new AlbumModuleItem(item);
                ItemDetails itemDetails = albumItem;
                testItems.add(itemDetails);
            }
        }
        return testItems;
    }

    /**
     * Video entries are wrapped in SearchHistory objects in source order; null data gives an empty
     * list.
     */
    public ArrayList<ItemDetails> getVideoItems() {
        ArrayList<ItemDetails> testItems = new ArrayList<>();
        if (this.videoModule.getData() != null) {
            Iterator it = this.videoModule.getData().getList().iterator();
            while (it.hasNext()) {
                VideoModuleDataList item = (VideoModuleDataList) it.next();
                SearchHistory articleItem = new SearchHistory(item);
                ItemDetails itemDetails = articleItem;
                testItems.add(itemDetails);
            }
        }
        return testItems;
    }

    /**
     * This returns true both when data is null and when the list is empty, so it is false only
     * when at least one article is present.
     */
    public boolean isArticleEmpty() {
        if (this.articleModule.getData() != null) {
            if (this.articleModule.getData().getList().isEmpty()) {
                return true;
            }
            return false;
        }
        return true;
    }

    public boolean isAlbumEmpty() {
        if (this.albumModule.getData() != null) {
            if (this.albumModule.getData().getList().isEmpty()) {
                return true;
            }
            return false;
        }
        return true;
    }

    public boolean isVideoEmpty() {
        if (this.videoModule.getData() != null) {
            if (this.videoModule.getData().getList().isEmpty()) {
                return true;
            }
            return false;
        }
        return true;
    }
}
