// Stand-in for the AgentWeb downloader's DownloadTask (com.download.library, not served): what a download shows when done.
package com.download.library;

public class xROJomz {
  private final int downloadDoneIcon;

  public xROJomz(int downloadDoneIcon) {
    this.downloadDoneIcon = downloadDoneIcon;
  }

  public int getDownloadDoneIcon() {
    return downloadDoneIcon;
  }
}
