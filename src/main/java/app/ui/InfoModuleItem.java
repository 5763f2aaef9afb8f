/*
 * Presents an InfoModuleData record through the ItemDetails accessors, forwarding each call to one
 * field of the record; for example, getCount returns the pub content id and getName returns the
 * firm URL. The no-arg constructor leaves infoData null, so infoData must be assigned before any
 * accessor is used.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleData;

public class InfoModuleItem implements ItemDetails {

  public InfoModuleData infoData;

  @Override
  public String getDescription() {
    return infoData.getTitle();
  }

  @Override
  public String getAddress() {
    return infoData.getSubtitle();
  }

  @Override
  public String getTitle() {
    return infoData.getPublishedDate();
  }

  @Override
  public String getPhone() {
    return infoData.getType();
  }

  @Override
  public String getName() {
    return infoData.getFirmUrl();
  }

  @Override
  public String getUrl() {
    return infoData.getCoverImageUrl();
  }

  @Override
  public int getCount() {
    return infoData.getPubContentId();
  }

  InfoModuleItem() {
  }

  public InfoModuleItem(InfoModuleData infoData) {
    this.infoData = infoData;
  }
}
