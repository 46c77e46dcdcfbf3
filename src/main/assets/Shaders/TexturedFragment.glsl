precision mediump float;
uniform sampler2D uniformTexture;
uniform vec4 uniformColour;
varying vec2 textureCoord;

void main()
{
	gl_FragColor = texture2D(uniformTexture, textureCoord) * uniformColour;
}
