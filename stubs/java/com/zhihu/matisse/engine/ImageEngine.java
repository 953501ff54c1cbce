// Stand-in for Matisse 0.5 ImageEngine: the stand-in picker is the system one, which draws its own thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
