package com.mylhyl.acp;

import java.util.List;

/**
 * Stand-in for the Acp permission library, which no registry serves.
 */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
