// Stand-in backend (loopback only): the self-signed TLS key of 127.0.0.1/localhost (PKCS12, password
// "standin", valid 100 years). Auth0 speaks HTTPS only, so the stand-in serves HTTPS with it.
package com.obdalio.stubs.backend

internal object LoopbackKey {
    const val PASSWORD = "standin"
    val PKCS12_BASE64: String = listOf(
        "MIIKKAIBAzCCCdIGCSqGSIb3DQEHAaCCCcMEggm/MIIJuzCCBbIGCSqGSIb3DQEHAaCCBaMEggWfMIIFmzCCBZcGCyqGSIb3DQEM",
        "CgECoIIFQDCCBTwwZgYJKoZIhvcNAQUNMFkwOAYJKoZIhvcNAQUMMCsEFGRPaa9Svu7iGF1IOL5A8CgqfJzkAgInEAIBIDAMBggq",
        "hkiG9w0CCQUAMB0GCWCGSAFlAwQBKgQQnnQbt2HbA6DPpte887XqaQSCBNDaWL8TmYFno1KQfPi7n9PLIQLpHIHmaA3dHc2q37Rn",
        "IvA3jeWFjkYsQOL5WgKEm5075dDFouCBi1+3WrSm83ESQf1vFwEBz31iG/Y4my0/MuYHxMGPT0nY03mk4d8PpdztA+hS+Uo1+9xs",
        "EtN1vhbghUT3ap8JaKgEZeQhvctaaWKCytFQCjO8Sy+VUbnE6YvlgVQdG8cFq+MTcKHNcNtM8o7dChu8Lo6urOvRN46j7ZLvRXCp",
        "FogD3VpBt9cscpLCzNBXwujACp1Wg0vxozjkgMxPY/v8AzbYSJOci0asnR6B09YISudBHWUwXm5SWg280YUlxvBz518TT+BNp9IN",
        "um9iNBffuhvg4v4ZS2oQY+JzCNJG7GNxE7hhAAmYkN+GBY5Ep1NTXMZ+XLI/YgKkvAt9dhBtKjXsnmh01bwf0xG2BtMATqBdm0rt",
        "yiSNHEHFfWug3VhiScsmTedIAMFdMuzD9sBeXoRUDjo92TuCJB1zI0DYia1GbtlXIO7+KxsdjND3ANI+psd5okaeq0mrDUD7dUfB",
        "vf7/BsPeABRmdvztQYPbt+W/V3USVyLpAo+woKGIVEi8xRQNVkZhiOR5S3QTBKE+/8G1ODXk4OZOU/Px9ZBWdqvDGqpwdJkRWCv5",
        "VRFb2xl+N/5P2s6yqc4icgGV8V3DlUrFXlOrmmiZZBJ9uWnn5x+VMr8tIMx5zcVh7g5ucGCZlWDwWkgEr0QuURetGfijFiTg6w1B",
        "JN5Vx0gG3VOqwn7ee+gSgExiSmltrVCHckR7CnSWAHePGd93PrPoZRcAJMKvJADLL3m3dzb3fFNoB3M3nlee+rV3o8Gm6k2+9BdX",
        "HKKNl/SZDzdAKXwi502Jmvvt1gSquxMtxU1LTU4EuuSMHc8Xkd3LA99Y58DLtP4No0XgOm/zypiWjTr3yQCwybNxHE+4S60Z29T+",
        "rFg3N0Nppb9HVwUuhEFmTHPWLsSYnFUq/O6qAw34V0jRvZZtOkVTa0LKAX3Yt8d7MW9iRqMv5wBOjOOoG1GyOoWo0LPv+Nxncwc2",
        "Qo6lRvtUlCMd+2flQdf62Nn9lNMoV0PEYkZ8CQwCmUXjkUQpTPV9SambCJLKfgMI3eUZTkXNHyEBKA1LhR4qwZuwPn2YHvbgU+Pa",
        "aAYHjz/D2l47cg2ROIU3hfXNP2dETfNdF6Ps5Yk1MYMaCxlDWPKfbfImS0q5O887dLsHWHCD4zfusaGDf4x69IQ9QIpn/9vjsyZc",
        "v2yQGEkcSDyizTP8yYmisoNfYgeC4XZ3qfsqfskg40NyJlvcKYw1/d69SYhE5hfEj/wir/EpipKpP+eInFeLYtbzEW8VPJigh5Ce",
        "InS3BpfZ8x3snakxo5jsfm2VkUaRpiq4u/nrQy/1FIYWUTf29MfTUBhLav0xr81efzOkz+qe03lgZlDtqI1skRSCItlmDQ6u+Xeg",
        "jKGrlydEiq1r1GjJqjSZ57rEwDKOEaFKML6pgk9lPIv6fg5T4h8zDvVCEyDmOg6xbtOWVqtK6Aj5V9rkhPfl/+MpOPVP17v5LTkV",
        "fzS5UGN4nmGTDLQB6r4IVrUmI9wKTXtBFKjy+eIA/s6aaQBQH3KefqSq4yL/xMa0ovHd6Vn2eAd0oPr140iqs7X3NjH/wJ0BpCa5",
        "TjFEMB8GCSqGSIb3DQEJFDESHhAAcwB0AGEAbgBkAC0AaQBuMCEGCSqGSIb3DQEJFTEUBBJUaW1lIDE3OTczNzgxMDc1ODcwggQB",
        "BgkqhkiG9w0BBwagggPyMIID7gIBADCCA+cGCSqGSIb3DQEHATBmBgkqhkiG9w0BBQ0wWTA4BgkqhkiG9w0BBQwwKwQU5EgM4RON",
        "rVTsSyuLWXSpSOMw3dMCAicQAgEgMAwGCCqGSIb3DQIJBQAwHQYJYIZIAWUDBAEqBBAcE0t1DBDYcZ+DC0ovMefPgIIDcMDaTNnt",
        "ytprruRk9J1Mpm2q+3hNIkrtQ1CwbwAQMl1I5/FNJNd0GHahrNI6KMTt2S8W2V4rZjZHVIuYrL4RxOvB93NgHMox055p+UODOfgY",
        "8bJ5TcGQOKBSHHBBWaaXJJj/8lEv8px8iDhFwZIG9unGrRdXxTyf58AztjX/gru2rw92SUVonFkiIbXYqGRXdZcIFvGWkQ9+056F",
        "8uIQXfaJEmwgzHj7s5xuQ/TCcRO9NB4I+5cHWE2R4scbzCQOnVeZX/WhjRqB9mtaCoGmqGARlVqlUa+mNRSGSEO6WDkft9217f1K",
        "5iwekZyn7cYQvts/sPHCceYKtSZW+JFzPiJmGIQlZpIpi/pyhpyiCId5mrtJ/tkZOPcQvVs6ul102j/1QK2/fyxl4vtkZQfZdvbF",
        "wie5J029WZ99kgEj4bLPpF4Tg4A05suc7kfQ8jZMGd6f1UCJ4aPYTuU9ZNm2EnKkJt2R5CiaAwN0u7edfTacsrXV1aujIWMRXvfn",
        "vXFhgt54KZ38lLsjDGkI5oSi58s6OmPp9ty5mhbucQDKLavnzHo1InANIeKSPM/9UsCW+7ptNPtrO5nBP7TXUVsWpGF6Lf8KqAOQ",
        "ktD9mUrYmNhFQ2u31/t2sYHJVCVxUS6Pyknrz0kHKGTtd1++THV780dVewwLzuEIi9Pm9h+D0z9CTcB7RYBlItCQV9WFeBUj1lY6",
        "WzL08YaR/KKmSnNhi3vbhxr3bsu425gcDXF8G1zmWSCaUsJcq/B7MMvMZgeYpprDHr7qIIeQWX9qShJnfstS1zbM6xpB5J0hGzhl",
        "QC7j3ez3c85ZG7pGZklD2hAhug0H3aw4RVlo3GTsje/1ADJygO/ASOJ5Xy9SAMm23gaF7KmAn30LSbxrZx4H4Hbvf+BUX/LLNYob",
        "0Oc5p9gD4PuRxFeBs3xdL2PlR2SxchrV4K+URpTIoO9W3KPa2QhBIp37TbX2ykzl3Py8FU0QXsAAGLTvbGmgvzpFZChC99AWzPXu",
        "btOujXp4qAbWN3qRR/sexOTDuDpiNdrBTOsvTVgr+Z1O8ewQEdOqKFPUb8J0xYPeL+EGTxf2zwE6fgDVgkJllmcXMjQGfdc8ioP7",
        "b7tM3BmkddrjyULVdMiPBXHegeJYbWzDS+vtT+wPeRUTzRzgjz3vNhw+ywjxM5gRaxgwTTAxMA0GCWCGSAFlAwQCAQUABCCSYcsR",
        "gG3M/i0CKGQ2fUBp83zbvxrlmJ25NgzNn5GSCAQU3Ksbrk+CjzWZStdGI12E0aQy3KgCAicQ"
    ).joinToString("")
}
