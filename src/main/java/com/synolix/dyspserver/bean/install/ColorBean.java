/*
 * Carries one status legend entry as five nullable strings: a code plus color and background
 * values under the e and r prefixes, with plain accessors.
 */
package com.synolix.dyspserver.bean.install;

/**
 * 巡检状态图例
 *
 */

public class ColorBean {

  private String code;
  private String ecolor;
  private String rcolor;
  private String ebackground;
  private String rbackground;

  public String getCode() {
    return code;
  }

  public String getEbackground() {
    return ebackground;
  }

  public String getEcolor() {
    return ecolor;
  }

  public String getRbackground() {
    return rbackground;
  }

  public String getRcolor() {
    return rcolor;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setEbackground(String ebackground) {
    this.ebackground = ebackground;
  }

  public void setEcolor(String ecolor) {
    this.ecolor = ecolor;
  }

  public void setRbackground(String rbackground) {
    this.rbackground = rbackground;
  }

  public void setRcolor(String rcolor) {
    this.rcolor = rcolor;
  }

  /**
   * Each value is wrapped in single quotes, so an unset field prints as 'null' and an empty one as
   * ''.
   */
  @Override public String toString() {
    return "ColorBean{" +
        "code='" + code + '\'' +
        ", ecolor='" + ecolor + '\'' +
        ", rcolor='" + rcolor + '\'' +
        ", ebackground='" + ebackground + '\'' +
        ", rbackground='" + rbackground + '\'' +
        '}';
  }
}
