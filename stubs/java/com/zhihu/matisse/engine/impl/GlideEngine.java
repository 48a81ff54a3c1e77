// Stands in for Matisse's GlideEngine: the stand-in picker shows no thumbnails, so it has nothing to load.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
