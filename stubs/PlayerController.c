/* Stands in for the arm vendor's native SDK library PlayerController: the calls that
   dllInterfaceInfo.ChessMoves binds, over a serial port, and a plain stand-in for its chess engine. */
#include <fcntl.h>
#include <glob.h>
#include <poll.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <sys/file.h>
#include <termios.h>
#include <time.h>
#include <unistd.h>

enum { NoError, NotFound, Occupied, ConnectError };
enum { PACKETTXRXSUCCEED = 4, TXFAIL = 6, RXTIMEOUT = 7, PARAMETERERROR = 14 };

typedef int (*Listener)(unsigned char *buf, int len);
typedef struct { int x1, y1, x2, y2, s; } Result;
typedef struct {
    int fd, timeout, repeat, waiting, answered, id;
    volatile int stop;
    Listener listener;
    pthread_t thread;
    pthread_mutex_t lock;
    pthread_cond_t cond;
} Handle;

static pthread_mutex_t waitLock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t waitCond = PTHREAD_COND_INITIALIZER;
static int newest, newestEnded = 1;

const char *PCSearchBrobot(void) {
    static char ports[4096];
    const char *patterns[] = {"/dev/ttyS*", "/dev/ttyUSB*", "/dev/ttyACM*", "/dev/pts/[0-9]*"};
    glob_t g;
    memset(&g, 0, sizeof g);
    for (int i = 0; i < 4; i++) glob(patterns[i], GLOB_APPEND, NULL, &g);
    ports[0] = 0;
    for (size_t i = 0; i < g.gl_pathc && strlen(ports) + strlen(g.gl_pathv[i]) + 2 < sizeof ports; i++) {
        if (i) strcat(ports, " ");
        strcat(ports, g.gl_pathv[i]);
    }
    globfree(&g);
    return ports;
}

/* Hands what the arm sends to the listener, or, while a command waits, takes it as the answer. */
static void *receive(void *arg) {
    Handle *h = arg;
    unsigned char buf[256];
    struct pollfd p = {h->fd, POLLIN, 0};
    while (!h->stop) {
        if (poll(&p, 1, 50) <= 0) continue;
        ssize_t n = read(h->fd, buf, sizeof buf);
        if (n <= 0) break;
        pthread_mutex_lock(&h->lock);
        int waiting = h->waiting;
        if (waiting) {
            h->answered = 1;
            pthread_cond_signal(&h->cond);
        }
        pthread_mutex_unlock(&h->lock);
        if (!waiting) h->listener(buf, (int) n);
    }
    pthread_mutex_lock(&waitLock);
    if (h->id == newest) newestEnded = 1;
    pthread_cond_broadcast(&waitCond);
    pthread_mutex_unlock(&waitLock);
    return NULL;
}

int PCConnectBrobot(const char *port, int baudrate, Listener listener, void **handle) {
    const int rates[] = {9600, 19200, 38400, 57600, 115200};
    const speed_t speeds[] = {B9600, B19200, B38400, B57600, B115200};
    int r = 0;
    while (r < 5 && rates[r] != baudrate) r++;
    if (access(port, F_OK) != 0) return NotFound;
    int fd = open(port, O_RDWR | O_NOCTTY);
    if (fd < 0) return ConnectError;
    if (flock(fd, LOCK_EX | LOCK_NB) != 0) {
        close(fd);
        return Occupied;
    }
    struct termios t;
    if (r == 5 || tcgetattr(fd, &t) != 0 || (cfmakeraw(&t), cfsetspeed(&t, speeds[r])) != 0
            || tcsetattr(fd, TCSANOW, &t) != 0) {
        close(fd);
        return ConnectError;
    }
    tcflush(fd, TCIOFLUSH);
    Handle *h = calloc(1, sizeof *h);
    h->fd = fd;
    h->timeout = 1000;
    h->repeat = 1;
    h->listener = listener;
    pthread_mutex_init(&h->lock, NULL);
    pthread_cond_init(&h->cond, NULL);
    pthread_mutex_lock(&waitLock);
    h->id = ++newest;
    newestEnded = 0;
    pthread_mutex_unlock(&waitLock);
    pthread_create(&h->thread, NULL, receive, h);
    *handle = h;
    return NoError;
}

void PCWaitThreadExit(void) {
    pthread_mutex_lock(&waitLock);
    int id = newest;
    while (newest == id && !newestEnded) pthread_cond_wait(&waitCond, &waitLock);
    pthread_mutex_unlock(&waitLock);
}

void PCDisConnectBrobot(void *handle) {
    Handle *h = handle;
    if (!h) return;
    h->stop = 1;
    pthread_join(h->thread, NULL);
    flock(h->fd, LOCK_UN);
    close(h->fd);
    pthread_mutex_destroy(&h->lock);
    pthread_cond_destroy(&h->cond);
    free(h);
}

void PCSetCmdTimeOut(void *handle, int msec) {
    if (handle) ((Handle *) handle)->timeout = msec;
}

void PCSetCmdRepeat(void *handle, int repeatNum) {
    if (handle) ((Handle *) handle)->repeat = repeatNum;
}

/* Sends msg up to repeat times, each time waiting up to timeout ms for the arm's answer. */
static int command(Handle *h, const unsigned char *msg, int n) {
    if (!h) return PARAMETERERROR;
    int status = RXTIMEOUT;
    pthread_mutex_lock(&h->lock);
    h->waiting = 1;
    h->answered = 0;
    for (int i = 0; i < h->repeat && !h->answered; i++) {
        if (write(h->fd, msg, n) != n) {
            status = TXFAIL;
            break;
        }
        struct timespec t;
        clock_gettime(CLOCK_REALTIME, &t);
        long ns = t.tv_nsec + h->timeout % 1000 * 1000000L;
        t.tv_sec += h->timeout / 1000 + ns / 1000000000L;
        t.tv_nsec = ns % 1000000000L;
        while (!h->answered && pthread_cond_timedwait(&h->cond, &h->lock, &t) == 0);
    }
    if (h->answered) status = PACKETTXRXSUCCEED;
    h->waiting = 0;
    pthread_mutex_unlock(&h->lock);
    return status;
}

int PCConnectBrobotPing(void *handle, unsigned char ackType) {
    unsigned char msg[] = {0x01, ackType};
    return command(handle, msg, 2);
}

int FinishChessing(void *handle) {
    unsigned char msg[] = {0x02};
    return command(handle, msg, 1);
}

/* Plain stand-in for the chess engine: the first piece of side op, in row-major order, moves to
   its first neighbour (up, down, left, right) that is empty or holds another side's piece. */
int strategy(unsigned char *buf, unsigned char op, Result *result) {
    const int dx[] = {0, 0, -1, 1}, dy[] = {-1, 1, 0, 0};
    for (int y = 0; y < 8; y++) {
        for (int x = 0; x < 8; x++) {
            if (op == 0 || buf[y * 8 + x] != op) continue;
            for (int d = 0; d < 4; d++) {
                int tx = x + dx[d], ty = y + dy[d];
                if (tx < 0 || tx > 7 || ty < 0 || ty > 7 || buf[ty * 8 + tx] == op) continue;
                *result = (Result) {x, y, tx, ty, buf[ty * 8 + tx]};
                return 0;
            }
        }
    }
    return 1;
}
