// Stand-in for DKPlayer (com.dueeeke.videoplayer), not served: the ijkplayer decoder choice.
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public String getName() {
        return "ijk";
    }
}
