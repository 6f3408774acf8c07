package com.elvino.math

import com.elvino.math.data.model.utils.math.LatexResponse

/** The recognition server flagged its answer as an error; [response] holds what it sent back. */
class LatexErrorException(val response: LatexResponse) :
    RecognizeFailedException(response.errorMessage ?: "Input photo cannot be recognized!")
