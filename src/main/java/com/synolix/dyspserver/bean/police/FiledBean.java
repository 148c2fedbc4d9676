/*
 * Wraps a single list of MaintainerProjects from the install package. The list is stored and
 * returned exactly as given, so it reads as null until it is set.
 */
package com.synolix.dyspserver.bean.police;

import com.synolix.dyspserver.bean.install.MaintainerProjects;

import java.util.List;

public class FiledBean {

    private List<MaintainerProjects> maintainerProjectsList;

    public List<MaintainerProjects> getMaintainerProjectsList() {
        return maintainerProjectsList;
    }

    public void setMaintainerProjectsList(List<MaintainerProjects> maintainerProjectsList) {
        this.maintainerProjectsList = maintainerProjectsList;
    }
}
