/*
 * Holds a linked GL program handle with the locations of a fixed set of attribute and uniform
 * names, looked up once in the constructor so draw code reads plain fields instead of querying GL
 * by name each frame.
 */
package com.RalviTix;

import android.opengl.GLES20;

public class ShaderProgram
{
    public int programHandle;
    public int vertexPosition;
    public int vertexTextureCoord;
    public int vertexColour;
    public int vertexNormal;
    public int uniformProjection;
    public int uniformModelView;
    public int uniformTexture;
    public int uniformColour;
    public int uniformModelRotation;
    public int uniformUVTransform;

    /**
     * Needs a GL context current on the calling thread; a name the program does not use gets
     * location -1 from GL.
     */
    public ShaderProgram(int inHandle)
    {
        programHandle = inHandle;

        vertexPosition = GLES20.glGetAttribLocation(programHandle, "vertexPosition");
        vertexTextureCoord = GLES20.glGetAttribLocation(programHandle, "vertexTextureCoord");
        vertexColour = GLES20.glGetAttribLocation(programHandle, "vertexColour");
        vertexNormal = GLES20.glGetAttribLocation(programHandle, "vertexNormal");

        uniformProjection = GLES20.glGetUniformLocation(programHandle, "uniformProjection"); 
        uniformModelView = GLES20.glGetUniformLocation(programHandle, "uniformModelView"); 
        uniformTexture = GLES20.glGetUniformLocation(programHandle, "uniformTexture"); 
        uniformColour = GLES20.glGetUniformLocation(programHandle, "uniformColour"); 
        uniformModelRotation = GLES20.glGetUniformLocation(programHandle, "uniformModelRotation");
        uniformUVTransform = GLES20.glGetUniformLocation(programHandle, "uniformUVTransform");
    }
}
