#!/bin/sh
# Makes the TLS key pair of the stand-in attendance server (stubs/server) and a trust store holding
# its certificate, for both host names the app uses and 127.0.0.1. Run from the project directory;
# nothing is done when both files are already there. Usage: certs.sh [output dir]
set -e
dir=${1:-target/stub-tls}
pass=changeit
if [ -f "$dir/server.p12" ] && [ -f "$dir/truststore.p12" ]; then
    exit 0
fi
mkdir -p "$dir"
rm -f "$dir/server.p12" "$dir/truststore.p12" "$dir/server.crt"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=attendance-server.example" \
    -ext "SAN=dns:attendance-server.example,dns:api-server.example,ip:127.0.0.1" \
    -storetype PKCS12 -keystore "$dir/server.p12" -storepass $pass -keypass $pass
keytool -exportcert -rfc -alias stub -keystore "$dir/server.p12" -storepass $pass -file "$dir/server.crt"
keytool -importcert -noprompt -alias stub -file "$dir/server.crt" \
    -storetype PKCS12 -keystore "$dir/truststore.p12" -storepass $pass
