// MathView's page start: once MathLive has defined <math-field>, the editable field ('mf') takes the
// focus with the caret at its end and without MathLive's own on-screen keyboard (the app has its own).
(function () {
    function setUp() {
        if (window.MathfieldElement) {
            MathfieldElement.soundsDirectory = null;
            MathfieldElement.fontsDirectory = null;
        }
        var field = document.getElementById('mf');
        if (!field) return;
        field.mathVirtualKeyboardPolicy = 'manual';
        field.focus();
        field.executeCommand('moveToMathfieldEnd');
    }
    if (window.customElements && customElements.whenDefined) {
        customElements.whenDefined('math-field').then(setUp);
    } else {
        document.addEventListener('DOMContentLoaded', setUp);
    }
})();
