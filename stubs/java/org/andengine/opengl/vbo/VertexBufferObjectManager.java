// Stand-in for AndEngine (org.andengine): the vertex buffer manager; no buffers exist here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
