/*
 * Binds one Article to a card-shaped list item. setArticle stores the article and marks it dirty,
 * and executeBindings, run later on a rebind, copies its title, description, category pair,
 * author, date and cover picture into the views. Pending work is tracked in mDirtyFlags, which is
 * read and cleared under the object's lock, so a setter on another thread marks a new change
 * instead of losing it. HTML-bearing strings pass through Html.fromHtml before display, and an
 * empty author makes the item show the sharing user instead.
 */
package com.garritia.gartelin.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartelin.library_base.BR;
import com.gartelin.library_base.ext.BindingViewExtKt;
import com.garritia.gartelin.R;
import com.garritia.gartelin.data.bean.Article;

public class ListItemStarBindingImpl extends ListItemStarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // cl_item and iv_collect have ids but no bound expression; they still take slots 7 and 8
        // of the mapped array, so the base class receives them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 7);
        sViewsWithIds.put(R.id.iv_collect, 8);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ListItemStarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array with one slot per view, so its size must exceed
        // the highest slot index used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemStarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Once mapping has placed each bound view in the array, its tag is reset to null.
        this.ivProject.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Ending construction with invalidateAll schedules a first pass, so the views are filled
        // even before any article is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value; 0x2 lies
                // inside the 0x3 mask, so the next pass rebinds every view from the current
                // mArticle, which may still be null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.article is the only variable id this layout takes; any other id returns false and
        // nothing changes
        if (BR.article == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable Article Article) {
        // The field is written before the flag is raised, so a pass that sees flag 0x1 reads the
        // new article.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        // requestRebind schedules executeBindings instead of running it inline, so several setter
        // calls before the next pass cost one rebind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is no field change to react to
        // and this always reports false.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen in one locked step; a setArticle that lands after this keeps
        // its own flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned articleTitle = null;
        Spanned articleDesc = null;
        String articleAuthor = null;
        boolean articleAuthorIsEmpty = false;
        Spanned articleType = null;
        String articleEnvelopePic = null;
        String articleNiceDate = null;
        // mArticle is read once, so every view in this pass comes from the same article even if it
        // is replaced meanwhile.
        Article article = mArticle;
        String articleShareUser = null;
        Spanned articleAuthorText = null;

        // Mask 0x3 matches either a new article (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                String title = null;
                String desc = null;
                String superChapterName = null;
                String chapterName = null;

                // With a null article every string stays null, and those nulls are what the views
                // receive.
                if (article != null) {
                    title = article.getTitle();
                    desc = article.getDesc();
                    superChapterName = article.getSuperChapterName();
                    articleAuthor = article.getAuthor();
                    chapterName = article.getChapterName();
                    articleEnvelopePic = article.getEnvelopePic();
                    articleNiceDate = article.getNiceDate();
                }

                articleTitle = Html.fromHtml(title);
                articleDesc = Html.fromHtml(desc);

                // an empty author is replaced by the sharing user
                articleAuthorIsEmpty = "".equals(articleAuthor);
                // Bits 0x4 and 0x8 live only in the local copy and pick the author source for the
                // later blocks; they never reach mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(articleAuthorIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // For example, superChapterName "A" and chapterName "B" give "A·B", joined by a
                // middle dot.
                articleType = Html.fromHtml(superChapterName + "·" + chapterName);
        }
        // getShareUser is read only on the empty-author branch: author "" sets 0x8 and the share
        // user is fetched, while author "abc" sets 0x4 and it is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
                    if (article != null) {
                        articleShareUser = article.getShareUser();
                    }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                    articleAuthorText = Html.fromHtml(articleAuthorIsEmpty ? articleShareUser : articleAuthor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six bound views are written together in one step; setImageUrl receives the
            // envelope picture string, which may be null.
            BindingViewExtKt.setImageUrl(this.ivProject, articleEnvelopePic);
            TextViewBindingAdapter.setText(this.tvAuthor, articleAuthorText);
            TextViewBindingAdapter.setText(this.tvContent, articleDesc);
            TextViewBindingAdapter.setText(this.tvDate, articleNiceDate);
            TextViewBindingAdapter.setText(this.tvTitle, articleTitle);
            TextViewBindingAdapter.setText(this.tvType, articleType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
        flag 2 (0x4L): author is not empty, author is shown
        flag 3 (0x8L): author is empty, share user is shown
    flag mapping end*/
}
